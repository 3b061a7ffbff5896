package unnamed;

import android.content.Context;

/** A link of the URL handler chain: handles the URL or hands it to the next link. */
public interface HandlerChain2 {
    HandlerChain2 getNext();

    void setNext(HandlerChain2 next);

    boolean handle(Context context, String url);
}
