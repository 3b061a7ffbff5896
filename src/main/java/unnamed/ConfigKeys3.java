/*
 * Groups string constants, each produced by StringDecoder.decode from a pair of byte arrays when
 * the interface is initialized. As interface fields they are implicitly public, static and final,
 * so every caller shares the same values.
 */
package unnamed;

public interface ConfigKeys3 {

    String keyAppId = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyAppVersion = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyChannel = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyDeviceId = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyUserId = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyTimestamp = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keyNonce = StringDecoder.decode(new byte[]{}, new byte[]{});

    String keySignature = StringDecoder.decode(new byte[]{}, new byte[]{});
}
