/**
 * Integer codes spanning 0x100 to 0x1FF, with the first six consecutive values named.
 */
public interface ErrorCodes extends SizeLimits {
    int firstCode = 0x100;
    int secondCode = 0x101;
    int thirdCode = 0x102;
    int fourthCode = 0x103;
    int fifthCode = 0x104;
    int sixthCode = 0x105;
    int lastCode = 0x1FF;

}
