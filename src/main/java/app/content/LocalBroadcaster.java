package app.content;
public class LocalBroadcaster {
}
