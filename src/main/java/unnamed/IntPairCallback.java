/*
 * Declares one callback that receives two int values, bitsChosen and bitsToClear.
 */
package unnamed;

/**
 * 接收两个整数的回调接口
 */
public interface IntPairCallback {
    void onPairChanged(int bitsChosen, int bitsToClear);
}
