package com.pellevo.start;

import static org.junit.Assert.assertEquals;

import com.common.utile.DataSave;
import com.pellevo.activity.MainActivity;
import com.pellevo.host.StartProgram;

import org.junit.Test;

/** The start command's class, run as a test: a later start reaches MainActivity. */
public class StartCommandTest extends StartProgram {
	@Test
	@Override
	public void start() throws Exception {
		DataSave.saveData(DataSave.SHAREDPREFERENCES_NAME, "false");
		super.start();
		assertEquals(MainActivity.class, top.getClass());
	}
}
