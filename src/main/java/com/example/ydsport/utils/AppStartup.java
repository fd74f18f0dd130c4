/*
 * Creates the app's storage directory and any missing parents; does nothing if it already exists.
 */
package com.example.ydsport.utils;

import java.io.File;

/**
 * 启动时的准备: 建好本地存储目录
 */
class AppStartup {

	static void init() {
		new File(AppConfig.sdcardYdsportDir).mkdirs();
	}
}
