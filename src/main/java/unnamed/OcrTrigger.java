/*
 * Lets an input hand off text recognition without knowing how it is started.
 */
package unnamed;

/**
 * Something that can start text recognition (OCR) for an input.
 */
public interface OcrTrigger {
    void startOcr();
}
