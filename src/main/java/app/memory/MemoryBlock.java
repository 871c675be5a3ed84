package app.memory;

/**
 * One entry of a FlatTable pool.
 */
public class MemoryBlock {
   public byte[] bytes;
}
