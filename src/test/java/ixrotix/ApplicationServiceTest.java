/*
 * JUnit tests for ApplicationService's static session, language, resource text and server-time
 * calls, run against the server StandIn.start brings up before any test. The zipped flag is static
 * and shared, so the test that turns it on turns it off again in finally. The settings test loads
 * ApplicationService afresh in its own class loader, so a broken settings file is read without
 * disturbing the copy already loaded.
 */
package ixrotix;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ixrotix.infobase.LanguageInfo;

class ApplicationServiceTest {

	@BeforeAll
	static void up() throws Exception {
		StandIn.start();
	}

	@Test
	void sessionLanguagesAndResourceTexts() {
		String sid = ApplicationService.getClientSessionId(new String[] { "test" });
		// getClientSessionId both returns the new id and keeps it where getSessionId reads it, so
		// the two must match.
		assertEquals(sid, ApplicationService.getSessionId());
		LanguageInfo[] langs = new ApplicationService().getAppLangList();
		assertEquals(2, langs.length);
		assertEquals("en", langs[0].getLangid());
		assertTrue(langs[1].isIsdefault());
		assertEquals("文件", ApplicationService.getResText("plain", "menu", "file"));
		// An unknown key comes back as group.key, here menu.none, rather than as null or an
		// exception.
		assertEquals("menu.none", ApplicationService.getResText("plain", "menu", "none"));
		// With the flag on, the lookup must still return readable Chinese text; the finally keeps
		// the flag from leaking into other tests.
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
		// Server clock minus local clock in milliseconds; up to 5 seconds either way passes.
		long skew = ApplicationService.getServerTime().getTime() - System.currentTimeMillis();
		assertTrue(Math.abs(skew) < 5000, "skew " + skew);
		assertTrue(ApplicationService.getLicenceInfo().contains("no licence"));
	}

	@Test
	void unreadableSettingsFileIsReportedAsMissingSettings(@TempDir Path dir) throws Exception {
		// Truncated XML that cannot be parsed, in a directory the new loader searches before the
		// normal classpath.
		Files.writeString(dir.resolve("ixrotix.xml"), "<ixrotix><HostAddress>");
		List<URL> urls = new ArrayList<>(List.of(dir.toUri().toURL()));
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
			urls.add(Path.of(entry).toUri().toURL());
		// With the platform loader as parent rather than the application loader,
		// ApplicationService and its settings load anew from these URLs.
		try (URLClassLoader loader = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader())) {
			Method start = loader.loadClass("ixrotix.ApplicationService").getMethod("getClientSessionId", String[].class);
			InvocationTargetException e = assertThrows(InvocationTargetException.class,
					() -> start.invoke(null, (Object) new String[0]));
			// Reflection wraps the failure, and its cause shows that a parse error gives the same
			// message as an absent HostAddress.
			assertEquals("config information error,HostAddress must be setted！", e.getCause().getMessage());
		}
	}
}
