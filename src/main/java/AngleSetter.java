/**
 * Receives separate yaw and pitch pairs for the head, body and limbs.
 */
public interface AngleSetter {
   void setHeadAngles(float yaw, float pitch);

   void setBodyAngles(float yaw, float pitch);

   void setLimbAngles(float yaw, float pitch);
}
