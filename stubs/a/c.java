package a;

/**
 * Stand-in for the rating-dialog library that no registry serves: hears a low rating (at or under
 * the bound set with a_2.b(int)) instead of the feedback mail being opened.
 */
public interface c {
    void a(int stars);
}
