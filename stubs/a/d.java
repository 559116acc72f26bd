package a;

/** Stand-in for the rating-dialog library that no registry serves: hears every rating given. */
public interface d {
    void a(int stars);
}
