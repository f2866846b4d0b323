/**
 * Receives progress reports: a title, a subtitle, error text, a numeric level and ticks.
 */
public interface FilePermission {
    void setMessage(String title);
 
    void setSubtitle(String subtitle);
 
    void setErrorMessage(String tooltip);
 
    void renderProgress(int level);
 
    void tick();
 }
