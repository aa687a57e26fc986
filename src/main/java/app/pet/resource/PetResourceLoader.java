/*
 * Downloads a pet zip from a URL, extracts it, moves it into the pet directory and builds a
 * PetResource, reporting start, progress, success or failure to every listener registered for that
 * URL. load finds or creates the LoadTask for the URL and startDownload hands it to a worker. Each
 * stage's success handler then calls the next stage directly on that same thread, so the stages
 * after the download run one after another. A finished task stays in the map so later loads get
 * its resource at once, while a failed task is removed or replaced so the next load retries.
 */
package app.pet.resource;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.prisavia.shimeji.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.AppContext;
import executor.TaskExecutor;
import hashutils.Digest;
import app.util.AppLogger;
import net.lingala.zip4j.ZipFile;

/**
 * Loads at most one pipeline per URL: download, unzip, move into the pet directory, build. All
 * state changes happen under the tasks lock; listener callbacks are posted through TaskExecutor.
 */
public class PetResourceLoader {
  public static final String TAG = "PetResourceLoader";
  /**
   * Progress runs from 0 to 0.9 during the download, jumps to 0.99 after unzipping and reaches 1.0
   * once the resource is built.
   */
  public static final float DOWNLOAD_PROGRESS_WEIGHT = 0.9f;
  public static final float UNZIP_PROGRESS_WEIGHT = 0.99f;

  public static final float MAX_PROGRESS = 1.0f;
  /**
   * On success the states advance in this order; in load, IDLE starts a download, READY replays
   * the stored resource, and the three FAILED states start over with a fresh task.
   */
  public static final int STATE_IDLE = 0;
  public static final int STATE_DOWNLOADING = 1;
  public static final int STATE_DOWNLOADED = 2;
  public static final int STATE_DOWNLOAD_FAILED = 3;
  public static final int STATE_UNZIPPING = 4;
  public static final int STATE_UNZIPPED = 5;
  public static final int STATE_UNZIP_FAILED = 6;
  public static final int STATE_COPYING = 7;
  public static final int STATE_COPY_FAILED = 8;
  public static final int STATE_READY = 9;

  /**
   * Holds one task per URL and is guarded by synchronizing on the map itself, which load and every
   * dispatch method do.
   */
  public final HashMap<String, LoadTask> tasks = new HashMap<>();

  public static class LoaderHolder {
    public static final PetResourceLoader INSTANCE = new PetResourceLoader();

    public static PetResourceLoader getInstance() {
      return INSTANCE;
    }
  }

  public static PetResourceLoader getInstance() {
    return LoaderHolder.getInstance();
  }

  /**
   * Joins the caller to any pipeline already running for the URL instead of starting a second
   * download; an empty URL is reported as an IllegalArgumentException through a posted callback.
   */
  public void load(@NonNull String url, @NonNull LoadListener listener) {
    if (TextUtils.isEmpty(url)) {
      TaskExecutor.getInstance().post(() -> notifyEmptyUrl(listener));
      return;
    }

    synchronized (tasks) {
      LoadTask task = tasks.get(url);
      if (task == null) {
        task = new LoadTask(url);
        tasks.put(url, task);
      }

      if (task.state == STATE_IDLE) {
        task.listeners.add(listener);
        startDownload(task);
      } else if (task.state == STATE_READY) {
        // 资源已经准备好了，直接回调
        PetResource petResource = task.resource;
        TaskExecutor.getInstance().post(() -> notifySuccess(listener, petResource));
      } else if(task.state == STATE_COPY_FAILED || task.state == STATE_UNZIP_FAILED || task.state == STATE_DOWNLOAD_FAILED) {
        // 上一个任务失败了，这些错误都可以重试
        task = new LoadTask(url);
        // Replacing the map entry lets the old task's dispatchFailure see that it is no longer
        // current, so it leaves this new task in place.
        tasks.put(url, task);
        task.listeners.add(listener);
        startDownload(task);
      } else {
        // A listener that joins mid-pipeline gets its own onStart, then the remaining progress and
        // the final result, because it is added under the same lock the dispatch methods take.
        TaskExecutor.getInstance().post(listener::onStart);
        task.listeners.add(listener);
      }
    }
  }

  public static class LoadTask {
    public final String url;
    public int state = STATE_IDLE;
    public File zipFile;
    public File unzipDir;
    public PetResource resource;

    public float progress;
    /**
     * Time of the last dispatched progress update, which postProgress uses to throttle.
     */
    public long lastProgressTime;

    public final List<LoadListener> listeners = new ArrayList<>();

    public LoadTask(String url) {
      this.url = url;
    }
  }

  public interface LoadListener {
    void onProgress(float progress);

    void onStart();

    void onError(Exception error);

    void onSuccess(PetResource result);
  }

  public static void notifyEmptyUrl(LoadListener listener) {
    listener.onError(new IllegalArgumentException("url is empty"));
  }

  /**
   * Sets the busy state before posting onStart and queuing the download, so a concurrent load for
   * the same URL joins this task.
   */
  public final void startDownload(LoadTask task) {
    synchronized (tasks) {
      task.state = STATE_DOWNLOADING;
    }
    AppLogger.info(TAG, "start download: " + task.url);
    postStart(task);
    TaskExecutor.getInstance().execute(() -> runDownload(task));
  }

  private void runDownload(LoadTask task) {
    downloadFile(task);
  }

  @WorkerThread
  public final void downloadFile(LoadTask task) {
    HttpURLConnection connection = null;
    try {
      URL url = new URL(task.url);
      connection = (HttpURLConnection) url.openConnection();
      connection.setRequestProperty("Content-Type", "application/octet-stream");
      connection.setDoInput(true);
      connection.setRequestProperty("Connection", "Keep-Alive");
      connection.connect();
      // getContentLength returns -1 when the server sends no length; the body is then read to its
      // end without progress updates.
      int totalSize = connection.getContentLength();
      // The zip is cached in the cache dir under the MD5 hash of the URL plus .zip, so a later
      // download of the same URL reuses or overwrites the same file.
      File localFile = new File(
              AppContext.getContext().getCacheDir(),
              Digest.hash("MD5", task.url, StandardCharsets.UTF_8) + ".zip");
      // 下载完成
      if (localFile.exists() && localFile.isFile()) {
        // An existing file is reused without reading the body only when its length equals the
        // reported content length; when no length is reported (-1) it never matches, so the file
        // is deleted.
        if (localFile.length() == totalSize) {
          onDownloadSuccess(task, localFile);
          return;
        }
        if (!localFile.delete()) {
          onDownloadFailed(task, new Exception("delete exist file failed"));
          return;
        }
      }

      if (!localFile.createNewFile()) {
        onDownloadFailed(task, new Exception("create file failed"));
        return;
      }

      int downloadedSize = 0;
      try (
          InputStream inputStream = connection.getInputStream();
          FileOutputStream outputStream = new FileOutputStream(localFile)) {
        byte[] buffer = new byte[4096];
        int bytesRead;
        while ((bytesRead = inputStream.read(buffer)) != -1) {
          outputStream.write(buffer, 0, bytesRead);
          downloadedSize += bytesRead;
          if (totalSize > 0) {
            // The multiplication is done in float, so with totalSize 1000 and 500 bytes read this
            // gives 0.9 * 500 / 1000 = 0.45.
            task.progress = DOWNLOAD_PROGRESS_WEIGHT * downloadedSize / totalSize;
            postProgress(task);
          }
        }
        outputStream.flush();
        // Without a content length, reading to the end counts as success; otherwise the written
        // size must match the reported length exactly.
        if (totalSize < 0 || localFile.length() == totalSize) {
          onDownloadSuccess(task, localFile);
        } else {
          onDownloadFailed(task, new Exception("download file failed"));
        }
      }
    } catch (Exception e) {
      onDownloadFailed(task, e);
    } finally {
      if (connection != null) {
        connection.disconnect();
      }
    }
  }

  public final void startUnzip(LoadTask task) {
    synchronized (tasks) {
      task.state = STATE_UNZIPPING;
    }
    AppLogger.info("PetResourceLoader", "start unzip: " + task.zipFile.getAbsolutePath());
    unzipFile(task);
  }

  public final void unzipFile(LoadTask task) {
    try (ZipFile extractor = new ZipFile(task.zipFile)) {
      // Extracts into a cache folder named by the URL's MD5 hash; any earlier extraction is passed
      // to FileUtils.delete first, and mkdirs returning false counts as a failure.
      File cacheFile = new File(
              AppContext.getContext().getCacheDir(),
              Digest.hash("MD5", task.url, StandardCharsets.UTF_8));
      FileUtils.delete(cacheFile);
      if (cacheFile.mkdirs()) {
        extractor.extractAll(cacheFile.getAbsolutePath());
        onUnzipSuccess(task, cacheFile);
      } else {
        onUnzipFailed(task, new Exception("create zip dir failed"));
      }
    } catch (Exception e) {
      onUnzipFailed(task, e);
    }
  }

  public final void startCopy(LoadTask task) {
    synchronized (tasks) {
      task.state = STATE_COPYING;
    }
    AppLogger.info("PetResourceLoader", "start copy: " + task.unzipDir.getAbsolutePath());
    copyToTarget(task);
  }

  public final void copyToTarget(LoadTask task) {
    try {
      // getPetDir makes the target directory, which is then passed to FileUtils.delete before
      // renameTo moves the extracted folder onto that path; a null from buildPetResource counts as
      // a copy failure.
      File destDir = PetResourceManager.getInstance().getPetDir(task.url);
      FileUtils.delete(destDir);

      if (task.unzipDir.renameTo(destDir)) {
        PetResource resource = PetResourceManager.getInstance().buildPetResource(task.url);
        if (resource != null) {
          onCopySuccess(task, resource);
        } else {
          onCopyFailed(task, new Exception("build pet resource failed"));
        }
      } else {
        onCopyFailed(task, new Exception("rename dir failed"));
      }
    } catch (Exception e) {
      onCopyFailed(task, e);
    }
  }

  /**
   * Each success handler records its output under the lock and then calls the next stage on the
   * same thread; each failure handler sets its FAILED state and posts the error.
   */
  public final void onDownloadSuccess(LoadTask task, File zipFile) {
    synchronized (tasks) {
      task.zipFile = zipFile;
      task.state = STATE_DOWNLOADED;
    }
    AppLogger.info(TAG, "download success: " + task.url);
    startUnzip(task);
  }

  public final void onDownloadFailed(LoadTask task, Exception error) {
    synchronized (tasks) {
      task.state = STATE_DOWNLOAD_FAILED;
    }
    AppLogger.error(TAG, "download failed: " + task.url, error);
    postFailure(task, error);
  }

  public final void onUnzipSuccess(LoadTask task, File unzipDir) {
    synchronized (tasks) {
      task.unzipDir = unzipDir;
      task.state = STATE_UNZIPPED;
      task.progress = UNZIP_PROGRESS_WEIGHT;
    }
    AppLogger.info("PetResourceLoader", "unzip success: " + task.zipFile.getAbsolutePath());
    postProgress(task);
    startCopy(task);
  }

  public final void onUnzipFailed(LoadTask task, Exception error) {
    synchronized (tasks) {
      task.state = STATE_UNZIP_FAILED;
    }
    AppLogger.error("PetResourceLoader", "unzip failed: " + task.zipFile.getAbsolutePath(), error);
    postFailure(task, error);
  }

  public final void onCopySuccess(LoadTask task, PetResource result) {
    synchronized (tasks) {
      task.state = STATE_READY;
      task.resource = result;
      task.progress = MAX_PROGRESS;
    }
    AppLogger.info("PetResourceLoader", "copy success: " + task.unzipDir.getAbsolutePath());
    postProgress(task);
    postSuccess(task);
  }

  public final void onCopyFailed(LoadTask task, Exception error) {
    synchronized (tasks) {
      task.state = STATE_COPY_FAILED;
    }
    AppLogger.error("PetResourceLoader", "copy failed: " + task.unzipDir.getAbsolutePath(), error);
    postFailure(task, error);
  }

  public static final int MIN_PROGRESS_INTERVAL_MS = 100;

  /**
   * Intermediate values are dropped when less than 100 ms has passed since the last dispatch, so
   * 0.45 posted at 1050 ms after a dispatch at 1000 ms is skipped; 0 and 1.0 are always posted.
   * The timestamp is set only at dispatch, so several posts can queue before it updates.
   */
  public final void postProgress(LoadTask task) {
    // Captured here because the worker keeps changing task.progress before the posted dispatch
    // runs.
    float progress = task.progress;
    if (progress != 0 && progress != MAX_PROGRESS) {
      if (System.currentTimeMillis() - task.lastProgressTime < MIN_PROGRESS_INTERVAL_MS) {
        return;
      }
    }
    TaskExecutor.getInstance().post(() -> dispatchProgress(task, progress));
  }

  private void dispatchProgress(LoadTask task, float progress) {
    synchronized (tasks) {
      task.lastProgressTime = System.currentTimeMillis();
      task.progress = progress;
      for (LoadListener listener : task.listeners) {
        listener.onProgress(progress);
      }
    }
  }

  public final void postStart(LoadTask task) {
    TaskExecutor.getInstance().post(() -> dispatchStart(task));
  }

  private void dispatchStart(LoadTask task) {
    synchronized (tasks) {
      for (LoadListener listener : task.listeners) {
        listener.onStart();
      }
    }
  }

  public final void postSuccess(LoadTask task) {
    TaskExecutor.getInstance().post(() -> dispatchSuccess(task));
  }

  /**
   * Clears the listeners once they are notified; the task stays in the map in READY, so later
   * loads get task.resource directly.
   */
  private void dispatchSuccess(LoadTask task) {
    synchronized (tasks) {
      for (LoadListener listener : task.listeners) {
        listener.onSuccess(task.resource);
      }
      task.listeners.clear();
    }
  }

  public final void postFailure(LoadTask task, Exception error) {
    TaskExecutor.getInstance().post(() -> dispatchFailure(task, error));
  }

  private void dispatchFailure(LoadTask task, Exception error) {
    synchronized (tasks) {
      for (LoadListener listener : task.listeners) {
        listener.onError(error);
      }
      task.listeners.clear();
      // Removes the entry only if it still maps to this task, because load may already have put a
      // fresh retry task under the same URL.
      if (tasks.get(task.url) == task) {
        tasks.remove(task.url);
      }
    }
  }

  public static void notifySuccess(LoadListener listener, PetResource resource) {
    listener.onSuccess(resource);
  }
}
