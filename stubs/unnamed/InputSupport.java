/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

public class InputSupport extends bj {
    public static void attach(bc field, ah keyboard) {
        keyboards.put(field, keyboard);
        keyboard.field = field;
    }
}
