package ixrotix;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import ixrotix.infobase.LanguageInfo;

class ApplicationServiceTest {

	@BeforeAll
	static void up() throws Exception {
		StandIn.start();
	}

	@Test
	void sessionLanguagesAndResourceTexts() {
		String sid = ApplicationService.getClientSessionId(new String[] { "test" });
		assertEquals(sid, ApplicationService.getSessionId());
		LanguageInfo[] langs = new ApplicationService().getAppLangList();
		assertEquals(2, langs.length);
		assertEquals("en", langs[0].getLangid());
		assertTrue(langs[1].isIsdefault());
		assertEquals("文件", ApplicationService.getResText("plain", "menu", "file"));
		assertEquals("menu.none", ApplicationService.getResText("plain", "menu", "none"));
		ApplicationService.setZipped(true);
		try {
			assertEquals("你好, 世界", ApplicationService.getResText("zipped", "msg", "hello"));
		} finally {
			ApplicationService.setZipped(false);
		}
		ApplicationService.removeClientSession();
	}

	@Test
	void serverTimeAndLicence() {
		long skew = ApplicationService.getServerTime().getTime() - System.currentTimeMillis();
		assertTrue(Math.abs(skew) < 5000, "skew " + skew);
		assertTrue(ApplicationService.getLicenceInfo().contains("no licence"));
	}
}
