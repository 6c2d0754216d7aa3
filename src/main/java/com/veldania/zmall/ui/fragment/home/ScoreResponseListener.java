/*
 * Animates MyFragment's mTvZsb number when the score request returns with status 200.
 */
package com.veldania.zmall.ui.fragment.home;

import com.android.volley.Response;
import com.veldania.zmall.bean.Score;
import com.veldania.zmall.bean.Zsb;

import java.util.List;

class ScoreResponseListener implements Response.Listener {
    final MyFragment fragment;

    ScoreResponseListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object zsb) {
        showScore((Zsb) zsb);
    }

    public void showScore(Zsb zsb) {
        // Any other status leaves the view unchanged.
        if (zsb.getHead().getStat() == 200) {
            List<Score> scoreList = zsb.getBody().getScore();
            // Only the first score whose type is "zsb" is shown, because the loop breaks after it;
            // later entries of that type are ignored.
            for (Score score : scoreList) {
                if (score.getType().equals("zsb")) {
                    int zsbCount = score.getNum();
                    fragment.mTvZsb.setNumber(zsbCount).start();
                    break;
                }
            }
        }
    }
}
