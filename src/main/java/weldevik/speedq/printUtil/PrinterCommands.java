package weldevik.speedq.printUtil;

/**
 * ESC/POS commands written as-is to the Bluetooth thermal printer.
 */
public class PrinterCommands {
    /** ESC a n: justification of the following lines (0 left, 1 centre, 2 right). */
    public static final byte[] ESC_ALIGN_LEFT = {0x1B, 0x61, 0x00};
    public static final byte[] ESC_ALIGN_CENTER = {0x1B, 0x61, 0x01};
    public static final byte[] ESC_ALIGN_RIGHT = {0x1B, 0x61, 0x02};
    /** ESC E 0: emphasized (bold) off. */
    public static final byte[] ESC_CANCEL_BOLD = {0x1B, 0x45, 0x00};
    /** LF: prints the buffer and feeds one line. */
    public static final byte[] FEED_LINE = {0x0A};
}
