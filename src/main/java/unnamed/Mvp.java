package unnamed;

/** The views that presenters talk to. */
public interface Mvp {
    interface BaseView {
    }
}
