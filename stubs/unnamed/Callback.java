// Stand-in for an unidentified library callback interface (gaps.md L13).
package unnamed;

public interface Callback {
    Object createEmptyList();
}
