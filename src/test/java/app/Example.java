/*
 * Runs three calls end to end and prints their results. It builds a two-key AES keyset with the
 * second key as primary, derives a storage download URL, and converts two preferred orientations
 * into one Android value.
 */
package app;

import android.net.Uri;

import app.interop.BridgeAdapter;
import app.platform.bridge.MultiValueHolder;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tinkproto.KeyTemplate;
import tinkproto.Keyset;
import tinkproto.KeysetBuilder;
import tinkproto.OutputPrefixType;

/**
 * The README's example: a few calls as a caller makes them, printing what they computed.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        // A keyset of two AES-128 keys; the second becomes primary.
        KeysetBuilder builder = new KeysetBuilder();
        BridgeAdapter keys = new BridgeAdapter(builder, 0);
        KeyTemplate aes = new KeyTemplate("type.googleapis.com/google.crypto.tink.AesGcmKey", 16, OutputPrefixType.TINK);
        keys.addNewKey(aes);
        keys.addNewKey(aes);
        // setPrimaryKey takes a key id, not an index, so the id is read back from the builder's
        // keyset.
        int second = ((Keyset) builder.instance).getKey(1).getKeyId();
        keys.setPrimaryKey(second);
        // getPrimitiveSet fails unless an enabled primary is set, so it comes after setPrimaryKey.
        System.out.println("keyset: " + keys.getPrimitiveSet().keyset.getKeyCount() + " keys, primary " + second);

        // The download URL of a storage object.
        MultiValueHolder url = new MultiValueHolder(Uri.parse("gs://bucket/img//x.png"), null);
        // Prints an https URL in which the empty segment of img//x.png is dropped.
        System.out.println("storage URL: " + url.secondary);

        // SystemChrome's preferred orientations as an Android screen orientation.
        JSONArray orientations = new JSONArray("[\"DeviceOrientation.landscapeLeft\", \"DeviceOrientation.landscapeRight\"]");
        System.out.println("orientation: " + MultiValueHolder.parseOrientations(null, orientations));
    }
}
