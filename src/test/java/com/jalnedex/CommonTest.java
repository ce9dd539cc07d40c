/*
 * Checks Common's flag getters and address getters. Each test saves and restores the three static
 * fields it overwrites, so other tests see their usual values.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class CommonTest {
	private final int adFlag = Common.AD_FLAG;
	private final int moduleFlag = Common.MODULE_FLAG;
	private final int runMode = Common.RUN_MODE;

	@After
	public void restore() {
		Common.AD_FLAG = adFlag;
		Common.MODULE_FLAG = moduleFlag;
		Common.RUN_MODE = runMode;
	}

	@Test
	public void flagsOfZeroOrBelowFallBackToTheDefaults() {
		for (int flag : new int[] {-1, 0, 2}) {
			Common.AD_FLAG = flag;
			Common.MODULE_FLAG = flag;
			// For -1 and 0 the getters return the defaults, and for 2 they return 2, so only
			// values above zero count.
			assertEquals(flag > 0 ? flag : Common.DEFAULT_AD_FLAG, Common.getAdFlag());
			assertEquals(flag > 0 ? flag : Common.DEFAULT_MODULE_FLAG, Common.getModuleFlag());
		}
	}

	@Test
	public void addressesFollowTheRunMode() {
		String[] hosts = {"test", "game"};
		// Mode 0 picks the first host and mode 1 the second; each getter only adds its own path.
		for (int mode = 0; mode < 2; mode++) {
			Common.RUN_MODE = mode;
			String api = "http://" + hosts[mode] + ".studio.example/api/";
			assertEquals(api + "get_tp_user_info", Common.getLoginAddr());
			assertEquals(api + "get_notice", Common.getNoticeAddr());
			assertEquals(api + "event", Common.getExceptionAddr());
			assertEquals(api + "pay_tp_cb", Common.getCallBackUrl());
		}
	}
}
