package unnamed;

// TODO #4: members that only let the build compile; the issue on drawing, text and resources gives them their behaviour.
public class MessageBox {
    public TextFont encoder;
    public TextFont font;
    public MessageBox frame;
    public TextFont headerCodec;
    public void configure(MessageStyle a0) {}
    public void getStyle(TextStyle a0) {}
    public void getTextStyle(TextStyle a0) {}
    public void layout(MessageStyle a0) {}
    public void readOptions(MessageStyle a0) {}
    public void send(byte[] a0, Object a1) {}
    public void setStyle(TextStyle a0) {}
    public void setText(byte[] a0, Object a1) {}
    public void setTextStyle(TextStyle a0) {}
    public void show(byte[] a0, Object a1) {}
    public void writeOptions(MessageStyle a0) {}
}
