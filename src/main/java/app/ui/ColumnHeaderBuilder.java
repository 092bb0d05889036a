package app.ui;
public class ColumnHeaderBuilder {
}
