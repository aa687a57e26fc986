/*
 * Lays out the custom-pet working files in the app cache directory and packs a finished pet folder
 * into one zip in the files directory. getOrCreateSubDir and getFileInSubDir place per-item
 * folders under the prisavia_diy_pet directory from getDiyPetDirPath, and deleteDiyPetDir removes
 * that directory as a whole. The temp image and the preview image sit beside it in the cache root.
 * zipPetFolder delegates to zipFolder and turns its -1 result into an unchecked exception.
 */
package com.prisavia.shimeji.module.changeface;

import android.content.Context;

import com.prisavia.shimeji.utils.FileUtils;

import java.io.File;

import net.lingala.zip4j.ZipFile;

import net.lingala.zip4j.model.ZipParameters;

public class DiyPetFiles {
    public static final String TEMP_IMAGE_FILE_NAME = "temporary_img.png";
    public static final String ZIP_FILE_NAME = "prisavia_diy_pet.zip";
    public static final String DIR_NAME = "prisavia_diy_pet";
    public static final String PREVIEW_FILE_NAME = "diy_pet_preview.png";

    public static File getOrCreateSubDir(Context context, String subDir, String name) {
        // Resolves to <cache>/prisavia_diy_pet/<subDir>/<name>; mkdirs also creates any missing
        // parents.
        File directory = new File(getDiyPetDirPath(context), subDir + File.separator + name);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }


    /**
     * Creates the parent directory as a side effect but not the file itself.
     */
    public static File getFileInSubDir(Context context, String subDir, String name, String fileName) {
        File files = getOrCreateSubDir(context, subDir, name);
        return new File(files, fileName);
    }

    public static File getTempImageFile(Context context) {
        // Lives directly in the cache dir, outside prisavia_diy_pet, so deleteDiyPetDir does not
        // remove it.
        return new File(context.getCacheDir() + File.separator + TEMP_IMAGE_FILE_NAME);
    }

    public static void deleteDiyPetDir(Context context) {
        File file = new File(getDiyPetDirPath(context));
        if (file.exists()) {
            FileUtils.delete(file);
        }
    }

    public static String getDiyPetDirPath(Context context) {
        return context.getCacheDir().getAbsolutePath() + File.separator + DIR_NAME;
    }

    public static File getPreviewFile(Context context) {
        return new File(context.getCacheDir() + File.separator + PREVIEW_FILE_NAME);
    }

    /**
     * The output path is fixed in the files directory, so each call replaces the zip made by the
     * previous call.
     */
    public static String zipPetFolder(Context context, String folderPath) {
        String petDirPath = context.getFilesDir().getAbsolutePath();
        String zipFilePath = petDirPath + File.separator + ZIP_FILE_NAME;
        // A trailing separator is appended to the folder path before it is handed to zipFolder.
        int zipPetCode = zipFolder(folderPath + File.separator, zipFilePath);
        if (zipPetCode == -1) {
            // Failure is rethrown unchecked, so callers get no return code to test.
            throw new RuntimeException("换脸宠物文件压缩失败");
        }
        return zipFilePath;
    }

    // Returns 0 on success, -1 on failure.
    public static int zipFolder(String folderPath, String zipFilePath) {
        File folderToZip = new File(folderPath);
        File zipFile = new File(zipFilePath);
        // The old archive is deleted first so zip4j writes a fresh archive rather than adding
        // entries to an existing one. If the delete fails, the method reports -1.
        if (zipFile.exists() && !zipFile.delete()) {
            return -1;
        }
        try (ZipFile zipFileInstance = new ZipFile(zipFile)) {
            ZipParameters zipParameters = new ZipParameters();
            // The folder's contents go to the archive root, so folder/a.png is stored as a.png.
            zipParameters.setIncludeRootFolder(false);
            zipFileInstance.addFolder(folderToZip, zipParameters);
        } catch (Exception e) {
            return -1;
        }
        return 0;
    }
}
