/*
 * Holds a list of Score under the field score, with nothing else.
 */
package com.veldania.zmall.bean;

import java.util.List;

public class Zsb extends StatusMessage<Zsb> {
    private List<Score> score;

    public List<Score> getScore() {
        return score;
    }
}
