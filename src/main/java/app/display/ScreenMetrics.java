package app.display;
public class ScreenMetrics {
}
