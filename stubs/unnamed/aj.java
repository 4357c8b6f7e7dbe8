/* Stand-in for the bundled UI toolkit (package unnamed), written from its callers. */
package unnamed;

/** List model: items, size, selection and listeners. */
public interface aj {
    Object a(int index);

    int c();

    int d();

    void d(int index);

    void a(a listener);

    void b(a listener);

    void a(al listener);

    void b(al listener);
}
