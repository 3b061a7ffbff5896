/*
 * A plain data holder: an ad task fills it through the setters and the app reads it back through
 * the getters. No setter checks or converts its value, so any string left unset stays null and any
 * number left unset stays 0.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

// What the app learns of the ad an ad task loaded or showed (and, for a reward, what was granted).
public class AdInfo4 {
    private String id;
    private String name;
    /**
     * The ad's price as a double. It stays 0.0 until setEcpm is called, so a zero price cannot be
     * told apart from one that was never set.
     */
    private double ecpm;
    private String url;
    private String scene;
    /**
     * Null until setSourceType is called.
     */
    private AInfoAdSourceType sourceType;
    private String placementId;
    private String userId;
    private String requestId;
    /**
     * The granted reward amount. It stays 0.0 for any ad whose amount was never set, such as an ad
     * with no reward.
     */
    private double amount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public AInfoAdSourceType getSourceType() {
        return sourceType;
    }

    public void setSourceType(AInfoAdSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
