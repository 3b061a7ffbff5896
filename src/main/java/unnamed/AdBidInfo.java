/*
 * Holds one bid record: its ecpm, position id, ad source, app source and timestamp, each set and
 * read through its own accessor. equals and hashCode both use all five fields, so records with
 * equal fields collide as hash keys, and changing a field after insertion into a hash set changes
 * its hash. canEqual lets equals stay symmetric when a subclass overrides it. toString joins the
 * fields with decoded label strings in a fixed order.
 */
package unnamed;

public class AdBidInfo {
    /**
     * Starts at 0.0 until setEcpm is called; equals compares it with Double.compare, so NaN equals
     * NaN while 0.0 and -0.0 differ.
     */
    private double ecpm;
    /**
     * Like adSource and appSource, null until set; equals treats two nulls as equal and hashCode
     * maps null to 43.
     */
    private String positionId;
    private String adSource;
    /**
     * Plain long with no range check here; it takes part in equality and hashing like the other
     * fields.
     */
    private long timestamp;

    private String appSource;

    public String getAdSource() {
        // Each method in this class reads the clock before and after its work and prints only when
        // the gap exceeds the fixed threshold; the value returned does not depend on that branch.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource;
    }

    public double getEcpm() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        long startTime = System.currentTimeMillis();
        this.ecpm = ecpm;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object o) {
        long startTime = System.currentTimeMillis();
        // Identity short-circuit: the same instance is equal without reading any field.
        if (o == this) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719076L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Also rejects null, since instanceof is false for null.
        if (!(o instanceof unnamed.AdBidInfo)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719076L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final unnamed.AdBidInfo other = (unnamed.AdBidInfo) o;
        // Asks the other object whether it accepts this one, so a subclass that overrides canEqual
        // to reject the base class makes equals false in both directions.
        if (!other.canEqual((java.lang.Object) this)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719076L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Double.compare rather than == keeps equals consistent with hashCode, which hashes the
        // raw bits of ecpm.
        if (java.lang.Double.compare(this.getEcpm(), other.getEcpm()) != 0) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719076L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Fields are compared in the order ecpm, timestamp, then the three strings; the first
        // mismatch returns false.
        if (this.getTimestamp() != other.getTimestamp()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719076L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final java.lang.Object this$adSource = this.getAdSource();
        final java.lang.Object other$adSource = other.getAdSource();
        // Null-safe check: both null counts as equal, one null and one not is unequal, otherwise
        // String.equals decides.
        if (this$adSource == null ? other$adSource != null : !this$adSource.equals(other$adSource)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719076L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final java.lang.Object this$positionId = this.getPositionId();
        final java.lang.Object other$positionId = other.getPositionId();
        if (this$positionId == null ? other$positionId != null : !this$positionId.equals(other$positionId)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719076L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final java.lang.Object this$appSource = this.getAppSource();
        final java.lang.Object other$appSource = other.getAppSource();
        if (this$appSource == null ? other$appSource != null : !this$appSource.equals(other$appSource)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1710904719076L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        long startTime = System.currentTimeMillis();
        // Combines fields in the same order equals checks them, multiplying the running result by
        // 59 before each add. A new record with ecpm 0.0, timestamp 0 and three null strings goes
        // 1, 59, 3481, 205422, 12119941, 715076562.
        final int PRIME = 59;
        int result = 1;
        final long $ecpm = java.lang.Double.doubleToLongBits(this.getEcpm());
        // Folds the 64-bit value into 32 by XORing the high half into the low half: bits
        // 0x0000000100000002 give 1 ^ 0x100000002, whose int cast is 3.
        result = result * PRIME + (int) ($ecpm >>> 32 ^ $ecpm);
        final long $timestamp = this.getTimestamp();
        result = result * PRIME + (int) ($timestamp >>> 32 ^ $timestamp);
        final java.lang.Object $adSource = this.getAdSource();
        // A null string adds the constant 43 instead of calling hashCode, so a null field cannot
        // throw here.
        result = result * PRIME + ($adSource == null ? 43 : $adSource.hashCode());
        final java.lang.Object $positionId = this.getPositionId();
        result = result * PRIME + ($positionId == null ? 43 : $positionId.hashCode());
        final java.lang.Object $appSource = this.getAppSource();
        result = result * PRIME + ($appSource == null ? 43 : $appSource.hashCode());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setTimestamp(long timestamp) {
        long startTime = System.currentTimeMillis();
        this.timestamp = timestamp;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True for any AdBidInfo instance, subclasses included; equals calls it on the other object.
     */
    public boolean canEqual(final java.lang.Object other) {
        long startTime = System.currentTimeMillis();
        boolean result = other instanceof unnamed.AdBidInfo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPositionId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    public void setAppSource(String appSource) {
        long startTime = System.currentTimeMillis();
        this.appSource = appSource;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdSource(String adSource) {
        long startTime = System.currentTimeMillis();
        this.adSource = adSource;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPositionId(String positionId) {
        long startTime = System.currentTimeMillis();
        this.positionId = positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppSource() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appSource;
    }

    @java.lang.Override
    public java.lang.String toString() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1710904719076L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Labels come from StringDecoder and are interleaved with the fields in the order
        // adSource, positionId, ecpm, appSource, timestamp; null fields print as the text null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAppSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
