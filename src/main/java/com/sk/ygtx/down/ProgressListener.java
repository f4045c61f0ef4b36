/*
 * Receives the bytes read so far, the total length, and an end-of-body flag.
 */
package com.sk.ygtx.down;

interface ProgressListener {// 进度监听器

	void onProgress(long bytesRead, long totalBytes, boolean done);//进度

}
