package unnamed;

// An interaction (countdown) ad template: an AdView2 told of each countdown step.
public interface AdDataCallback extends AdView2 {
    void onPageChanged(int position);
}
