import java.net.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequest {
   private String url = null;
   private int timeout = 0;
   private Proxy proxy = Proxy.NO_PROXY;
   private String method = null;
   private String contentType = null;
   private String referer = null;
   private Map headers = new LinkedHashMap<>();
   private byte[] body = null;
   private int retryCount = 0;
   public static final String stringConstant4;
   public static final String stringConstant2;
   public static final String stringConstant0;
   public static final String stringConstant3;
   public static final String stringConstant1;

   static {
      // decodes the constants from two length-prefixed, XOR-masked blocks
      String[] strings = new String[5];
      int count = 0;
      String data = "";
      int dataLength = data.length();
      char chunkLength = '\u0004';
      int pos = -1;
      int key = 110;
      boolean secondBlock = false;

      while(true) {
         ++pos;
         char[] chars = data.substring(pos, pos + chunkLength).toCharArray();
         int length = chars.length;
         int index = 0;

         do {
            int mask;
            switch(index % 7) {
            case 0:
               mask = 119;
               break;
            case 1:
               mask = 40;
               break;
            case 2:
               mask = 22;
               break;
            case 3:
               mask = 114;
               break;
            case 4:
               mask = 66;
               break;
            case 5:
               mask = 75;
               break;
            default:
               mask = 109;
            }

            chars[index] = (char)(chars[index] ^ (key ^ mask));
            ++index;
         } while(index < length);

         strings[count++] = new String(chars).intern();
         pos += chunkLength;
         if(pos < dataLength) {
            chunkLength = data.charAt(pos);
            continue;
         }

         if(secondBlock) {
            break;
         }

         data = "";
         dataLength = data.length();
         chunkLength = '\b';
         pos = -1;
         key = 73;
         secondBlock = true;
      }

      stringConstant4 = strings[4];
      stringConstant2 = strings[2];
      stringConstant0 = strings[0];
      stringConstant3 = strings[3];
      stringConstant1 = strings[1];
   }

   public HttpRequest(String url, int timeout, Proxy proxy, String method, String contentType, String referer, Map headers, byte[] body) {
      this.url = url;
      this.timeout = timeout;
      this.proxy = proxy;
      this.method = method;
      this.contentType = contentType;
      this.referer = referer;
      this.headers = headers;
      this.body = body;
   }

   public String getUrl() {
      return this.url;
   }

   public int getTimeout() {
      return this.timeout;
   }

   public String getMethod() {
      return this.method;
   }

   public String getContentType() {
      return this.contentType;
   }

   public String getReferer() {
      return this.referer;
   }

   public Map getHeaders() {
      return this.headers;
   }

   public byte[] getBody() {
      return this.body;
   }

   public int getRetryCount() {
      return this.retryCount;
   }

   public void setRetryCount(int retryCount) {
      this.retryCount = retryCount;
   }

   public Proxy getProxy() {
      return this.proxy;
   }
}
