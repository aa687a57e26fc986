// Stand-in for the pet server's image and pet-package storage (part of the pet backend stand-in,
// see PetStubServer): generates the PNG pictures and the pet frame zips the server hands out.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Small generated pictures: a coloured disc on a transparent square, the colour taken from a name.
 * A pet zip holds one folder per action (the keys app/pet/resource reads: "default", "goleft",
 * "topleft", "jump", "drop" and the "pose*" folders) with frames "1.png", "2.png", ...; the disc moves a little
 * from frame to frame.
 */
final class StubImages {
    static final int FRAME_SIZE = 96;

    /**
     * Action folder -> frame count.
     */
    static final Map<String, Integer> ACTIONS = new LinkedHashMap<>();

    static {
        ACTIONS.put("default", 4);
        ACTIONS.put("goleft", 4);
        ACTIONS.put("topleft", 3);
        ACTIONS.put("pose1", 3);
        ACTIONS.put("pose2", 2);
        ACTIONS.put("jump", 2);
        ACTIONS.put("drop", 2);
    }

    private StubImages() {
    }

    static byte[] picture(String name, int size) {
        return png(size, size, colorOf(name), size / 2, size / 2, size / 3);
    }

    static byte[] petZip(String petId) throws IOException {
        int color = colorOf(petId);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, Integer> action : ACTIONS.entrySet()) {
                zip.putNextEntry(new ZipEntry(action.getKey() + "/"));
                zip.closeEntry();
                for (int frame = 1; frame <= action.getValue(); frame++) {
                    int shift = (frame - 1) * 4;
                    int cx = action.getKey().equals("goleft") ? FRAME_SIZE / 2 - shift : FRAME_SIZE / 2;
                    int cy = action.getKey().equals("topleft") ? FRAME_SIZE / 2 - shift : FRAME_SIZE / 2 + (frame % 2) * 2;
                    zip.putNextEntry(new ZipEntry(action.getKey() + "/" + frame + ".png"));
                    zip.write(png(FRAME_SIZE, FRAME_SIZE, color, cx, cy, FRAME_SIZE / 3));
                    zip.closeEntry();
                }
            }
        }
        return out.toByteArray();
    }

    static int colorOf(String name) {
        int h = name == null ? 0 : name.hashCode();
        return 0xFF000000 | ((h & 0x7F7F7F) + 0x404040);
    }

    /**
     * An RGBA PNG with one filled disc of the given ARGB colour.
     */
    static byte[] png(int width, int height, int argb, int cx, int cy, int radius) {
        byte[] raw = new byte[height * (width * 4 + 1)];
        int i = 0;
        for (int y = 0; y < height; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < width; x++) {
                int dx = x - cx;
                int dy = y - cy;
                boolean inside = dx * dx + dy * dy <= radius * radius;
                raw[i++] = (byte) (argb >> 16);
                raw[i++] = (byte) (argb >> 8);
                raw[i++] = (byte) argb;
                raw[i++] = (byte) (inside ? 0xFF : 0);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        deflater.end();

        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        writeInt(ihdr, width);
        writeInt(ihdr, height);
        ihdr.write(8); // bit depth
        ihdr.write(6); // colour type RGBA
        ihdr.write(0);
        ihdr.write(0);
        ihdr.write(0);

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(0x89);
        png.write('P');
        png.write('N');
        png.write('G');
        png.write('\r');
        png.write('\n');
        png.write(0x1A);
        png.write('\n');
        chunk(png, "IHDR", ihdr.toByteArray());
        chunk(png, "IDAT", idat.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(typeBytes, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
