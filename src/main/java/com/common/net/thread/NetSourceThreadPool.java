/*
 * Shares one fixed pool of four worker threads across the app, and execute hands each Runnable to
 * it.
 */
package com.common.net.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求线程池（单例）
 */
public class NetSourceThreadPool {
	private static NetSourceThreadPool instance;
	/**
	 * While all four threads are busy, further tasks wait in the pool's queue in the order they
	 * were submitted.
	 */
	private final ExecutorService pool = Executors.newFixedThreadPool(4);

	public static synchronized NetSourceThreadPool getInstance() {
		if (instance == null) {
			instance = new NetSourceThreadPool();
		}
		return instance;
	}

	public void execute(Runnable task) {
		pool.execute(task);
	}
}
