/*
 * Holds one ad response: its type, tags, id, strategy and priority, plus status, cache, expiry and
 * timeout data and an enabled flag that an optional override can replace.
 */
package unnamed;

import java.util.List;

public class AdResponseInfo {
	public int adType;
	public List<String> adTags;
	public String adId;

	public AdStrategy strategy;

	public int priority = 1;

	public interface StatusCodes {
		int CODE_OK = 200;
		int CODE_TIMEOUT = -2;
		int CODE_SERVER_ERROR = 500;
		int CODE_UNKNOWN = -1;
	}
	public int statusCode;
	public boolean fromCache;
	public boolean expired;
	public String errorMessage;
	public long timeoutMillis;
	public boolean enabled = true;
	/**
	 * A non-null value takes precedence over enabled in isEnabled; null falls back to the plain
	 * field.
	 */
	public Boolean enabledOverride;

	public boolean isEnabled() {
		long currentTimeMillis = System.currentTimeMillis();
		boolean enabled = enabledOverride != null ? enabledOverride : this.enabled;
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1710904719108L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return enabled;
	}
}
