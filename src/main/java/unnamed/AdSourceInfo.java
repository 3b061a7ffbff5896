package unnamed;

/**
 * What the position stats (AdPositionManager2) note about the ad source of a loader or slot: its name, its
 * weight (ratio4), its timeout (ratio), scale and scheme.
 */
public class AdSourceInfo {
    private String name;
    private double ratio;
    private double ratio4;
    private double scale;
    private String scheme;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public double getRatio4() {
        return ratio4;
    }

    public void setRatio4(double ratio4) {
        this.ratio4 = ratio4;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }
}
