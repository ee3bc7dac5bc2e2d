/*
 * Holds the blind receipt step value that stands for the serial number page.
 */
package unnamed

/**
 * Steps of the blind receipt flow, sent through ListenerRegistry as the current state (values
 * apart from the AppConstants events).
 */
object ReceiptStep {
    const val SERIAL_NUMBER = 70
}
