/*
 * Tests CricketExpert's start-up crash handling and how it applies the remote ad settings. Before
 * each test an HTTPS MockWebServer starts on port 443 with the certificate from
 * config.example.p12, and that TLS context becomes HttpsURLConnection's default. Every request to
 * the server is answered with the current settings field, so a test sets settings before it
 * triggers a fetch. After each test the server stops and the previous default socket factory is
 * restored. The tests cover forwarding of uncaught exceptions, the request getData sends and the
 * static ad ids and switches it fills, and what missing or mistyped keys leave behind.
 */
package com.quanerel.cricboss.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.quanerel.cricboss.AppTestCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class CricketExpertTest extends AppTestCase {

    /** config.example, which the run's hosts file points at this machine, answering over HTTPS. */
    private final MockWebServer config = new MockWebServer();
    /**
     * Read by the dispatcher on the server's thread for each request, so assigning it any time
     * before the fetch is enough.
     */
    private String settings;
    /**
     * The default factory in place before the test, restored afterwards so later tests see normal
     * TLS again.
     */
    private SSLSocketFactory trusted;

    @Before
    public void startConfigServer() throws Exception {
        // a certificate for config.example that only this test trusts
        KeyStore keys = KeyStore.getInstance("PKCS12");
        // One PKCS12 store supplies both the server's key and the client's trust, so the client
        // accepts exactly the certificate the server presents.
        keys.load(getClass().getResourceAsStream("/config.example.p12"), "changeit".toCharArray());
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "changeit".toCharArray());
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        // Captured before it is replaced. Reversing these two lines would save the test factory
        // and restore it.
        trusted = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());

        // The false argument makes the server speak HTTPS directly instead of acting as a CONNECT
        // tunnelling proxy.
        config.useHttps(tls.getSocketFactory(), false);
        config.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(settings);
            }
        });
        // Port 443 lets an https URL with no port reach this server. The test process must be
        // allowed to bind that port.
        config.start(443);
    }

    @After
    public void stopConfigServer() throws Exception {
        config.shutdown();
        HttpsURLConnection.setDefaultSSLSocketFactory(trusted);
    }

    @Test
    public void anUncaughtExceptionGoesOnToTheHandlerThatWasThereBefore() {
        // Saved so the finally block puts it back even if the assertion fails.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Throwable[] seen = new Throwable[1];
        // Installed before onCreate, so any handler onCreate installs finds this recording one as
        // the previous handler.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> seen[0] = throwable);
        try {
            // Gives any config fetch made by onCreate an answer with no admob_ad object.
            settings = "{}";
            CricketExpert.getInstance().onCreate();
            RuntimeException crash = new IllegalStateException("crash");
            // This calls whichever handler is the default now, the one left by onCreate.
            // assertSame then proves that it passed the very same throwable on to the recording
            // handler.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertSame(crash, seen[0]);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void getDataSetsTheAdIdsAndSwitchesFromTheRemoteSettings() throws Exception {
        // The two counts arrive as strings, '5' and '3', and must come out as the ints 5 and 3.
        settings = json("{'admob_ad':{'banner':'b-1','native':'n-1','intrestial':'i-1','openad':'o-1','reward_ad':'r-1',"
                + "'status':true,'banner_status':true,'native_status':true,'native_list_status':false,"
                + "'intrestial_status':true,'openad_status':false,'total_postion_native_ad':'5','show_ad_pos':'3'}}");
        CricketExpert.getInstance().getData();

        // takeRequest blocks until the fetch arrives. The request must be a POST to a path named
        // after the package, with the form body tag=test&.
        RecordedRequest request = config.takeRequest();
        assertEquals("POST /com.quanerel.cricboss.txt HTTP/1.1", request.getRequestLine());
        assertEquals("tag=test&", request.getBody().readUtf8());
        // The settings are applied after the request returns, so the test waits for showAdsPos to
        // reach 3 before reading the other fields.
        waitFor(() -> CricketExpert.showAdsPos == 3);
        assertEquals("b-1 n-1 i-1 o-1 r-1", CricketExpert.AMBanner + " " + CricketExpert.AMNative + " "
                + CricketExpert.AMInterstitial + " " + CricketExpert.AppOpen + " " + CricketExpert.AMVideo);
        assertTrue(CricketExpert.FullAdsSTATUS && CricketExpert.BANNERSTATUS && CricketExpert.NativeSTATUS
                && CricketExpert.IntrestialSTATUS);
        assertFalse(CricketExpert.NativeLISTSTATUS || CricketExpert.OpenAdsStatus);
        assertEquals(5, CricketExpert.totalAdsView);
    }

    @Test
    public void aMissingFlagKeepsItsValueAndAMissingIdStopsTheRest() {
        // Set to true beforehand so the test can show that a missing openad_status leaves it
        // unchanged rather than turning it off.
        CricketExpert.OpenAdsStatus = true;
        settings = json("{'admob_ad':{'banner':'b-2','native':'n-2','intrestial':'i-2','openad':'o-2','reward_ad':'r-2',"
                + "'status':'yes','banner_status':true,'show_ad_pos':'1'}}");
        CricketExpert.getInstance().getData();
        // banner_status is true in the answer, so BANNERSTATUS turning true marks that parsing has
        // started. runFor then gives the remaining keys time to be applied or skipped.
        waitFor(() -> CricketExpert.BANNERSTATUS);
        runFor(300);
        // "status" is no boolean and openad_status is missing: both keep their values
        assertFalse(CricketExpert.FullAdsSTATUS);
        assertTrue(CricketExpert.OpenAdsStatus);
        // total_postion_native_ad is missing, so show_ad_pos after it is never read
        assertEquals(4, CricketExpert.totalAdsView);
        // showAdsPos stays 2, the value held before the fetch, although the answer sends 1.
        assertEquals(2, CricketExpert.showAdsPos);
    }
}
