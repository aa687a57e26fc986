/*
 * Locates and builds pet resources from on-disk frame folders, and downloads them through
 * PetResourceLoader when the pet directory yields nothing. loadPetResource2 first tries
 * buildPetResource on the caller's thread and falls back to the loader only when that fails,
 * forwarding the loader's callbacks; loadPetResourceAsync wraps the same path in an RxJava Single.
 * buildPetResource flattens a lone top-level folder, then scanFrameFiles turns each subfolder into
 * a keyed frame list, which PetResource sorts.
 */
package app.pet.resource;

import androidx.annotation.NonNull;

import com.prisavia.shimeji.module.pet.PetInfo;
import com.prisavia.shimeji.module.pet.resource.LruDrawableCache;
import com.prisavia.shimeji.utils.FileUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.AppContext;
import app.util.ScreenUtils;
import hashutils.Digest;
import app.util.AppLogger;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;

public class PetResourceManager {

  public static final String TAG = "PetResourceManager";

  public static final String PET_DIR_NAME = "prisavia_pet";
  /**
   * 100 dp converted to pixels once, when the class is initialized.
   */
  public static final int IMAGE_SIZE_PX = (int) ScreenUtils.dpToPx(100.0F);

  public PetResourceManager() {}

  public static class InstanceHolder {
    public static final PetResourceManager INSTANCE = new PetResourceManager();
  }

  public static PetResourceManager getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Layout is files/prisavia_pet/<MD5 of the key>. The directory is created when absent, and an
   * exception is thrown if it cannot be made.
   */
  public File getPetDir(String zipUrl) throws Exception {
    File parent = AppContext.getContext().getFilesDir();
    File dir = new File(parent, PET_DIR_NAME);
    dir = new File(dir, Digest.hash("MD5", zipUrl, StandardCharsets.UTF_8));
    if (dir.exists()) {
      return dir;
    }
    if (dir.mkdirs()) {
      return dir;
    }
    throw new Exception("create pet resource dir failed");
  }

  /**
   * When the pet directory already builds, onSuccess is called synchronously on the caller's
   * thread; otherwise every callback arrives later through the loader, and onStart is only logged.
   */
  public void loadPetResource2(@NonNull PetInfo petInfo, @NonNull PetLoadCallback callback) {
    PetResource petResource = buildPetResource(petInfo.getZipUrl());
    if (petResource == null) {
      PetResourceLoader.getInstance()
              .load(petInfo.getZipUrl(), new PetResourceLoader.LoadListener() {
          @Override
          public void onProgress(float progress) {
            AppLogger.debug(TAG, "loadPetResource(%s) onProgress(%f)", petInfo.getPetName(), progress);
            callback.onProgress(progress);
          }

          @Override
          public void onStart() {
            AppLogger.debug(TAG, "loadPetResource(%s) onStart", petInfo.getPetName());
          }

          @Override
          public void onError(Exception error) {
            AppLogger.debug(TAG, "loadPetResource(%s) onFailed", petInfo.getPetName());
            callback.onError(error);
          }

          @Override
          public void onSuccess(PetResource result) {
            AppLogger.debug(TAG, "loadPetResource(%s) onSuccess", petInfo.getPetName());
            callback.onSuccess(result);
          }
        });
      return;
    }
    callback.onSuccess(petResource);
  }

  public RecyclableBitmapDrawable getCachedDrawable(PetFrame frame) {
    // A recycled cached drawable is removed, and the cache is then asked again for the same path.
    RecyclableBitmapDrawable drawable = LruDrawableCache.getInstance().get(frame.getPath());
    if (drawable != null && drawable.isBitmapRecycled()) {
      LruDrawableCache.getInstance().remove(frame.getPath());
      drawable = LruDrawableCache.getInstance().get(frame.getPath());
    }
    return drawable;
  }

  /**
   * Each non-empty subdirectory becomes a key mapped to its regular files as frames, so walk/1.png
   * and walk/2.png give the key walk with two frames. Returns null for an empty or unlistable
   * directory, but an empty map when entries exist and none qualify.
   */
  public final Map<String, List<PetFrame>> scanFrameFiles(File dir) {
    File[] frameDirs = dir.listFiles();
    if (frameDirs == null || frameDirs.length == 0) {
      return null;
    }

    HashMap<String, List<PetFrame>> frameMap = new HashMap<>();
    for (File frameDir : frameDirs) {
      if (!frameDir.isDirectory()) {
        continue;
      }

      String resourceKey = frameDir.getName();
      if (resourceKey.isEmpty()) {
        continue;
      }
      File[] frameFiles = frameDir.listFiles();
      if (frameFiles == null || frameFiles.length == 0) {
        continue;
      }

      List<PetFrame> frames = frameMap.get(resourceKey);
      if (frames == null) {
        frames = new ArrayList<>();
        frameMap.put(resourceKey, frames);
      }
      for (File frameFile : frameFiles) {
        if (!frameFile.isFile()) {
          continue;
        }
        frames.add(new PetFrame(frameFile.getPath()));
      }
    }
    return frameMap;
  }

  /**
   * Progress is dropped, and errors go through tryOnError, so an error that arrives after disposal
   * is not sent to RxJava's global error handler.
   */
  public Single<PetResource> loadPetResourceAsync(@NonNull PetInfo petInfo) {
    return Single.just(petInfo).flatMap(this::asLoader);
  }

  private SingleSource<PetResource> asLoader(PetInfo petInfo) {
    return Single.create(callback -> loadPetResource2(petInfo, new PetLoadCallback() {
      @Override
      public void onProgress(float progress) {
      }

      @Override
      public void onError(Exception exception) {
        callback.tryOnError(exception);
      }

      @Override
      public void onSuccess(PetResource petResource) {
        callback.onSuccess(petResource);
      }
    }));
  }

  /**
   * Returns null rather than throwing on any failure: no entries, a single file entry, no usable
   * frame folders, or an exception. getPetDir creates the directory, so the first call for a URL
   * leaves an empty folder behind and returns null.
   */
  public PetResource buildPetResource(String zipUrl) {
    try {
      File petDir = getPetDir(zipUrl);
      if (!petDir.isDirectory()) {
        return null;
      }
      String[] existsFiles = petDir.list();
      if (existsFiles == null || existsFiles.length == 0) {
        return null;
      }

      // A single top-level folder is flattened into the pet directory
      if (existsFiles.length == 1) {
        // For example, a zip whose only top-level entry is pet/ holding walk/1.png leaves
        // petDir/pet, and after the move petDir/walk becomes a frame folder.
        File tmp = new File(petDir, existsFiles[0]);
        if (!tmp.isDirectory()) {
          return null;
        }
        FileUtils.moveRecursively(tmp, petDir);
      }

      Map<String, List<PetFrame>> frameMap = scanFrameFiles(petDir);
      if (frameMap == null || frameMap.isEmpty()) {
        return null;
      }
      return new PetResource(frameMap);
    } catch (Exception ignored) {
      return null;
    }
  }

}
