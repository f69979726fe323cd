/*
 * Checks the ad image cache in the .localgamedata folder under the external folder. The cache is
 * filled either by copying images bundled under assets/adimages or by downloading from a base URL.
 * The system properties gdx.assets.dir and gdx.ads.url point the loader at a temporary folder and
 * a local HttpServer, and each is cleared in finally so later tests get the defaults. A successful
 * copy or download stores the given number under the package key in preferences. A failed one
 * leaves that key at 0 and no file behind.
 */
package com.badlogic.gdx.e;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import com.badlogic.gdx.GameTest;
import com.sun.net.httpserver.HttpServer;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AdImageCacheTest extends GameTest {
	/**
	 * Resolves a cache file name. The file name is the package with dots turned to underscores
	 * plus a type suffix, e.g. com.game.one as a banner gives com_game_one_banner.jpg.
	 */
	private File cached(String file) {
		return new File(externalFolder(), ".localgamedata/" + file);
	}

	@Test
	public void bundledImagesAreCopiedOnceIntoTheCache() throws Exception {
		File assets = folder.newFolder("assets");
		byte[] image = { 1, 2, 3, 4 };
		new File(assets, "adimages").mkdirs();
		Files.write(new File(assets, "adimages/com_game_one_banner.jpg").toPath(), image);
		System.setProperty("gdx.assets.dir", assets.getPath());
		try {
			assertFalse(AdImageLoader.hasCachedImage("com.game.one", AdType.bannerAd));
			// The number passed, 3, is what gets stored under the package key once the file is
			// copied.
			AdImageLoader.copyAdImage("com.game.one", "com.game.one", 3, AdType.bannerAd);
			assertArrayEquals(image, Files.readAllBytes(cached("com_game_one_banner.jpg").toPath()));
			assertEquals(3, prefs().getInteger("com.game.one", 0));
			assertTrue(AdImageLoader.hasCachedImage("com.game.one", AdType.bannerAd));
			// a cached copy is kept; an image that is not bundled is not copied
			AdImageLoader.copyAdImage("com.game.one", "com.game.one", 4, AdType.bannerAd);
			AdImageLoader.copyAdImage("com.game.two", "com.game.two", 1, AdType.bannerAd);
		} finally {
			System.clearProperty("gdx.assets.dir");
		}
		assertEquals(3, prefs().getInteger("com.game.one", 0));
		assertFalse(cached("com_game_two_banner.jpg").exists());
		assertEquals(0, prefs().getInteger("com.game.two", 0));
	}

	@Test
	public void imagesAreDownloadedIntoTheCacheAndLoadedFromIt() throws Exception {
		// 3000 zero bytes with the last set to 9, so a download cut short would not match the
		// source.
		byte[] image = new byte[3000];
		image[2999] = 9;
		// Two requests are awaited: the known full image for com.game.two and the unknown native
		// image for com.game.three.
		CountDownLatch asked = new CountDownLatch(2);
		// Port 0 lets the system pick a free port, which is read back into the ads URL at 228.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/adpics/", exchange -> {
			boolean known = exchange.getRequestURI().getPath().equals("/adpics/com_game_two_full_1280x720.jpg");
			// Unknown paths get a 404, and the length -1 means no response body.
			exchange.sendResponseHeaders(known ? 200 : 404, known ? image.length : -1);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(known ? image : new byte[0]);
			}
			asked.countDown();
		});
		server.start();
		System.setProperty("gdx.ads.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/adpics/");
		try {
			assertNull(AdImageLoader.getFullAdImage("com.game.two"));
			AdImageLoader.downloadAd("com.game.two", "com.game.two", 5, AdType.fullAd);
			// The download completes off the test thread, so the loop polls for up to 100 × 50 ms
			// = 5 s until the stored number changes from 0.
			for (int wait = 0; wait < 100 && prefs().getInteger("com.game.two", 0) == 0; wait++) {
				Thread.sleep(50);
			}
			assertEquals(5, prefs().getInteger("com.game.two", 0));
			assertArrayEquals(image, Files.readAllBytes(cached("com_game_two_full_1280x720.jpg").toPath()));
			TextureRegion full = AdImageLoader.getFullAdImage("com.game.two");
			assertNotNull(full);
			// loaded once, then kept in memory, even without the file
			assertTrue(cached("com_game_two_full_1280x720.jpg").delete());
			assertSame(full, AdImageLoader.getFullAdImage("com.game.two"));
			assertTrue(AdImageLoader.hasCachedImage("com.game.two", AdType.fullAd));

			// a stale or empty file is dropped first; an unknown image leaves none
			File stale = cached("com_game_three_native.jpg");
			// A zero-length cache file does not count as a cached image.
			Files.write(stale.toPath(), new byte[0]);
			assertFalse(AdImageLoader.hasCachedImage("com.game.three", AdType.nativeAd));
			Files.write(stale.toPath(), image);
			assertTrue(AdImageLoader.hasCachedImage("com.game.three", AdType.nativeAd));
			AdImageLoader.downloadAd("com.game.three", "com.game.three", 2, AdType.nativeAd);
			// Starting a download removes the existing file at once. The server then answers 404,
			// so nothing replaces it.
			assertFalse(AdImageLoader.hasCachedImage("com.game.three", AdType.nativeAd));
			assertTrue(asked.await(10, TimeUnit.SECONDS));
			// countDown runs after the response is written, so the pause gives the loader time to
			// finish handling the 404 before the file and key are checked.
			Thread.sleep(200);
			assertFalse(stale.exists());
			assertEquals(0, prefs().getInteger("com.game.three", 0));
		} finally {
			System.clearProperty("gdx.ads.url");
			server.stop(0);
		}
	}
}
