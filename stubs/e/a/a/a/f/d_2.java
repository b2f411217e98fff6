// Stand-in for the shrunk Play services OnCompleteListener: a(task) hears the completed task.
package e.a.a.a.f;

public interface d_2<T> {
    void a(i<T> task);
}
