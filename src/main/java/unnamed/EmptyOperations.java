/*
 * Holds a single static method whose empty body does nothing.
 */
package unnamed;

public final class EmptyOperations {

    /**
     * 空操作
     */
    public static void doNothing(){

    }

}
