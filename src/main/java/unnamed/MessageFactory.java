package unnamed;

import android.app.Notification;

/**
 * 封装了Message的创建逻辑
 */
public final class MessageFactory {

    /**
     * 创建新的消息。
     *
     * @param text        消息文本
     * @param timestamp   时间戳
     * @param senderLabel 发送者
     * @return 创建的新消息
     */
    public static Notification.MessagingStyle.Message createMessage(
            CharSequence text,
            long timestamp,
            CharSequence senderLabel
    ) {
        // Arguments go straight to the platform constructor, with no defaults or checks added
        // here.
        return new Notification.MessagingStyle.Message(text, timestamp, senderLabel);
    }

}
