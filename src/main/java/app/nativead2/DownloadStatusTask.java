/*
 * Turns one download status into the matching call on the ad's download listener, on whichever
 * thread runs the task.
 */
package app.nativead2;

import app.ssp.download.DownloadResult;

public class DownloadStatusTask implements Runnable {
	public final BaseNativeAd ad;
	public final DownloadResult res;
	public DownloadStatusTask(BaseNativeAd ad, DownloadResult res) {
		this.ad = ad;
		this.res = res;
	}

	@Override
	public void run() {
		try {
			// The listener is read when the task runs, not when it was posted; with none set, the
			// status is dropped.
			if (ad.downloadListener != null) {
				// 下载状态：0空闲 1下载中 2暂停 5完成 6失败 7已安装
				switch (res.getStatus()) {
				case 0:
					ad.downloadListener.onIdle();
					break;
				case 1:
					ad.downloadListener.onDownloadActive(res.getProgress(), ad.adData.getAppName());
					break;
				case 2:
					ad.downloadListener.onDownloadPaused(res.getProgress(), ad.adData.getAppName());
					break;
				case 5:
					ad.downloadListener.onDownloadFinished(ad.adData.getAppName());
					break;
				case 6:
					ad.downloadListener.onDownloadFailed(ad.adData.getAppName());
					break;
				case 7:
					ad.downloadListener.onInstalled(ad.adData.getAppName());
					break;
				// Any status code not listed above produces no callback.
				default:
					break;
				}
			}
		} catch (Exception e) {
			e.getMessage();
		}
	}
}
