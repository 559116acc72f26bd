/*
 * Holds one registered card for RegisteredCardAdapter. encryptedCard receives the result of
 * decrypting a map value, and cardNumber receives that map key. Both values are fixed at
 * construction.
 */
package com.galbenia.samanak.activities.swip;

class RegisteredCard {
    /**
     * Set by the constructor and not read in this class.
     */
    final RegisteredCardAdapter adapter;
    private String encryptedCard;
    private String cardNumber;

    public RegisteredCard(RegisteredCardAdapter adapter, String encryptedCard, String cardNumber) {

        this.adapter = adapter;

        this.encryptedCard = encryptedCard;
        this.cardNumber = cardNumber;

    }

    public String getEncryptedCard() {
        return encryptedCard;
    }

    public String getCardNumber() {
        return cardNumber;
    }

}
