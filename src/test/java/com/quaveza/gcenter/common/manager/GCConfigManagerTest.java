/*
 * Checks the static state of GCConfigManager, filled from a GCParams by setGCParam, which each
 * test calls before reading anything. The first test covers the ids, the packaged config and
 * checkConfig, and how ConfigBeen.update treats unknown names and non-text fields. The second
 * covers how getConfigVersion follows a config stored with setConfig and the SDK version name. The
 * third covers the FLOAT_CONFIG bit test in needShow and the default market tag. The manager is
 * static, so tearDown puts the SDK version name back after every test.
 */
package com.quaveza.gcenter.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quaveza.gcenter.common.beans.ConfigBeen;
import com.quaveza.gcenter.sdk.GCParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GCConfigManagerTest {

    /**
     * Every field is filled; the values "acc", "wx" and "secret" are the ones the assertions later
     * read back out of the config.
     */
    private static GCParams params() {
        return new GCParams().setAppId("app").setAccountId("acc").setNativeId("nat").setVersionId("1")
                .setSourceId("src").setWxAppId("wx").setWxAppSecret("secret");
    }

    @After
    public void tearDown() {
        // The version test sets "2.0", and the manager keeps it across tests, so it is reset to
        // "0" here.
        GCConfigManager.setSdkVersionName("0");
    }

    @Test
    public void setGCParamFillsIdsAndPackagedConfig() {
        GCConfigManager.setGCParam(params());
        assertEquals("app", GCConfigManager.getAppId());
        assertEquals("src", GCConfigManager.getSourceId());
        ConfigBeen config = GCConfigManager.getConfig();
        assertEquals("acc", config.APP_ACCOUNT_ID);
        // A config built from params alone is expected to report version "0".
        assertEquals("0", config.Local_CONFIG_VERSION);
        assertTrue(GCConfigManager.checkConfig(config));

        // The empty config is expected to fail validation.
        assertFalse(GCConfigManager.checkConfig(ConfigBeen.Empty));
        ConfigBeen noSecret = config.cloneSelf();
        // update takes a field name and a text value; blanking the secret alone is enough to make
        // checkConfig fail.
        noSecret.update("WX_LOGIN_APP_SECRET", "");
        assertFalse(GCConfigManager.checkConfig(noSecret));
        // the copy is its own: the original keeps its secret
        assertEquals("secret", config.WX_LOGIN_APP_SECRET);
        // a name that is no field changes nothing
        noSecret.update("NO_SUCH_FIELD", "x");
        assertEquals("wx", noSecret.WX_LOGIN_APP_ID);
        // nor does a field that holds no text
        noSecret.update("ACTIVE_DAYS", "5");
        // The int field keeps its -1 even though "5" is passed.
        assertEquals(-1, noSecret.ACTIVE_DAYS);
    }

    @Test
    public void configVersionFollowsCachedConfigAndSdkVersion() {
        GCConfigManager.setGCParam(params());
        // Before any config is stored, the version is "0".
        assertEquals("0", GCConfigManager.getConfigVersion());

        ConfigBeen server = GCConfigManager.getConfig().cloneSelf();
        server.update("Local_CONFIG_VERSION", "12");
        // setConfig reports success, and the stored version "12" then becomes the manager's
        // version.
        assertTrue(GCConfigManager.setConfig(server));
        assertEquals("12", GCConfigManager.getConfigVersion());

        // the cached config wins over the packaged one
        GCConfigManager.setGCParam(params());
        assertEquals("12", GCConfigManager.getConfig().Local_CONFIG_VERSION);
        // cached under another SDK version: no version
        GCConfigManager.setSdkVersionName("2.0");
        // The stored config still holds "12", but with the SDK version changed to "2.0" the
        // version reads "0".
        assertEquals("0", GCConfigManager.getConfigVersion());
    }

    @Test
    public void needShowIsBitMaskAndMarketTagDefaultsToQtt() {
        GCConfigManager.setGCParam(params());
        // 5 is binary 101: for needShow(4), 5 & 4 = 4, so true; for needShow(2), 5 & 2 = 0, so
        // false.
        GCConfigManager.getConfig().update("FLOAT_CONFIG", "5");
        assertTrue(GCConfigManager.needShow(4));
        assertFalse(GCConfigManager.needShow(2));
        GCConfigManager.getConfig().update("FLOAT_CONFIG", "x");
        // A value that is not a number gives false.
        assertFalse(GCConfigManager.needShow(0));

        // The params set no market, so the tag falls back to "qtt".
        assertFalse(GCConfigManager.isMarket());
        assertEquals("qtt", GCConfigManager.getMarketTag());
        assertTrue(GCConfigManager.isQtt());
    }
}
