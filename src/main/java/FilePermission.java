/**
 * Takes title, subtitle and tooltip strings, an integer level, and a clear call.
 */
public interface FilePermission {
    void setTitle(String title);
 
    void setSubtitle(String subtitle);
 
    void setTooltip(String tooltip);
 
    void setLevel(int level);
 
    void clear();
 }
