package app.memory;

public class MathUtil {
   /** The quotient rounded up: 65537 / 65536 gives 2. */
   public static int ceilDivide(int dividend, int divisor) {
      return (dividend + divisor - 1) / divisor;
   }
}
