package unnamed;

public abstract class AdInfo5 {
    private String adId;
    private String sdkKey;
    private String placementId;
    private String sourceUrl;
    private String title;
    private String subtitle;
    private int priority;
    private String description;
    private String imageUrl;
    private String timeout;
    private String clickUrl;

    public void setDescription(String description) {
        long currentTimeMillis = System.currentTimeMillis();
        this.description = description;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904719054L) {
            return;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setSubtitle(String subtitle) {
        long currentTimeMillis = System.currentTimeMillis();
        this.subtitle = subtitle;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904719054L) {
            return;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getSubtitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.subtitle;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904719054L) {
            return str;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public void setSdkKey(String sdkKey) {
        long currentTimeMillis = System.currentTimeMillis();
        this.sdkKey = sdkKey;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904719054L) {
            return;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setImageUrl(String imageUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        this.imageUrl = imageUrl;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904719054L) {
            return;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getSdkKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.sdkKey;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904719054L) {
            return str;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public void setPriority(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        this.priority = i;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904719054L) {
            return;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.title;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904719054L) {
            return str;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public void setAdId(String adId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adId = adId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904719054L) {
            return;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getClickUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.clickUrl;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904719054L) {
            return str;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.description;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904719054L) {
            return str;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public String getPlacementId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.placementId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904719054L) {
            return str;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public String getTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.timeout;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904719054L) {
            return str;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public void setClickUrl(String clickUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        this.clickUrl = clickUrl;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904719054L) {
            return;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getImageUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.imageUrl;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904719054L) {
            return str;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public void setTimeout(String timeout) {
        long currentTimeMillis = System.currentTimeMillis();
        this.timeout = timeout;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904719054L) {
            return;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setPlacementId(String placementId) {
        long currentTimeMillis = System.currentTimeMillis();
        this.placementId = placementId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904719054L) {
            return;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getSourceUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.sourceUrl;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904719054L) {
            return str;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public void setSourceUrl(String sourceUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        this.sourceUrl = sourceUrl;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904719054L) {
            return;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setTitle(String title) {
        long currentTimeMillis = System.currentTimeMillis();
        this.title = title;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904719054L) {
            return;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getAdId() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.adId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904719054L) {
            return str;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return str;
    }

    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.priority;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1710904719054L) {
            return i;
        }
        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }
}
