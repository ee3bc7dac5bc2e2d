/*
 * Single callback through which scanned barcode text reaches an input.
 */
package unnamed;

/**
 * An input that takes the text of a barcode scan.
 */
public interface ScanResultReceiver {
    void onScanResult(String result);
}
