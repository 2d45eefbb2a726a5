/*
 * Subclass of g_2.a_2 that adds nothing and passes pos and upperBound to its constructor.
 */
package app.net.header;

import k8.g_2;

public class IndexRange extends g_2.a_2 {

    public IndexRange(int pos, int upperBound) {
        super(pos, upperBound);
    }

}
