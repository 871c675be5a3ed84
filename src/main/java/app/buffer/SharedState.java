package app.buffer;

/**
 * State that every table-mode FlatTable shares; the first one creates it.
 */
public class SharedState {
   public static SharedState instance;
}
