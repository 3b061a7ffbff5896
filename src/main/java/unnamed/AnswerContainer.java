package unnamed;

import android.view.ViewGroup;

import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.VideoInitBean;

import java.util.List;

/** What the answer page's bridge drives: the view that holds the quiz video and its options. */
public interface AnswerContainer {
    String getContainerSize();

    List<DisableTouchAreaBean> getSelectionBoxes();

    void onPageSelect(AnswerWebCallbackBean bean);

    ViewGroup getGroup();

    void resetAnswer();

    void setNewChallenge(VideoInitBean bean);

    void setCanAnswer(boolean canAnswer);

    void setTouchAreas(List<DisableTouchAreaBean> areas);

    void setGuideVisible(boolean visible);

    void initVideo(VideoInitBean bean);

    void showVideo(boolean show);
}
